/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves: an item
 * that gives the text a picker shows for it (other items show their toString()).
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
