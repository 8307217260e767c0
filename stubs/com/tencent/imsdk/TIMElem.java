// Stand-in for the Tencent IM SDK (legacy v4 TIM API): local state only, no IM server is reached.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
