// Stand-in for Android-PickerView's WheelView module: com.contrarywind.interfaces.IPickerViewData.
package com.contrarywind.interfaces;

/** An item that gives the text a wheel shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
