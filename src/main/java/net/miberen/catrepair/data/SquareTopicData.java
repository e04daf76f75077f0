/*
 * Nine public String fields, all null until assigned, with no accessors or validation.
 */
package net.miberen.catrepair.data;

public class SquareTopicData {
    public String rmhtpictype;
    public String rmhtpicnid;
    public String rmhtpicurl;//链接
    public String name;//名字
    public String copyname;//描述
    public String img;//图片

    public String id;
    public String showTitle;
    public String keyword;

}
