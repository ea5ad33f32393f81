package com.melvevia.ozzyrechargenew.com.Util.CustomFilterDialogUtils;

/**
 * The report filter dialogs' shared callbacks.
 */
public class CustomFilterDialog {

    /**
     * The answer of a single-choice list: the chosen index, or a cancel.
     */
    public interface SingleChoiceDialogCallBack {
        void onPositiveClick(int which);

        void onNegativeClick();
    }
}
