/*
 * Describes a picker setting over exactly three items of any type T, with the item currently
 * selected, two functions that map an item to its icon and description resource ids, and an
 * Action1 that receives an item. The constructor rejects any other list size; everything else is
 * stored as given and returned by the getters.
 */
package com.ixvinix.alias.pages.gamesettings.cells.radioimagepicker;

import com.ixvinix.alias.infrastructure.common.Action1;
import com.ixvinix.alias.infrastructure.common.Function1;
import com.ixvinix.alias.pages.gamesettings.cells.base.SettingCellData;

import java.util.List;

public class RadioImagePickerSettingCellData<T> extends SettingCellData {
    /**
     * Required list size; a list of 2 or 4 items makes the constructor throw, while exactly 3
     * passes.
     */
    private static final int ITEMS_COUNT = 3;

    private final List<T> items;
    private final T selectedItem;
    private final Function1<T, Integer> extractIconResourceIdFunction;
    private final Function1<T, Integer> extractDescriptionResourceIdFunction;
    private final Action1<T> onPickerValueChangedAction;

    public RadioImagePickerSettingCellData(int titleResourceId,
                                           int subtitleResourceId,
                                           final List<T> items,
                                           final T selectedItem,
                                           final Function1<T, Integer> extractIconResourceIdFunction,
                                           final Function1<T, Integer> extractDescriptionResourceIdFunction,
                                           final Action1<T> onPickerValueChangedAction) {
        super(titleResourceId, subtitleResourceId);
        // This check runs after super, since Java requires that call first; a null list fails here
        // with NullPointerException, and selectedItem is not checked against the list.
        if (items.size() != ITEMS_COUNT) {
            throw new IllegalArgumentException("Illegal items count for radio image picker setting");
        }
        // The caller's list object itself is kept, so later changes to it show through getItems().
        this.items = items;
        this.selectedItem = selectedItem;
        this.extractIconResourceIdFunction = extractIconResourceIdFunction;
        this.extractDescriptionResourceIdFunction = extractDescriptionResourceIdFunction;
        this.onPickerValueChangedAction = onPickerValueChangedAction;
    }

    public List<T> getItems() {
        return items;
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    public Function1<T, Integer> getExtractIconResourceIdFunction() {
        return extractIconResourceIdFunction;
    }

    public Function1<T, Integer> getExtractDescriptionResourceIdFunction() {
        return extractDescriptionResourceIdFunction;
    }

    public Action1<T> getOnPickerValueChangedAction() {
        return onPickerValueChangedAction;
    }
}
