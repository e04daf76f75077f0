/* Stand-in for the QQ open SDK (not served): the result listener of a QQ share or login. */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
