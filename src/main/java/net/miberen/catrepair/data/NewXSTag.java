package net.miberen.catrepair.data;

public class NewXSTag {
    public String id;//标签id
    public String tname;//标签名称
    /**
     * A tag's type is 1 unless it is set, and isSelected starts false.
     */
    public int type = 1;//标签类型
    public boolean isSelected;
    public String name;//标签名字
}
