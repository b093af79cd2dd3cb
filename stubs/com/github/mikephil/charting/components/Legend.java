// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): the legend; the app only sets its form to NONE, which draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { NONE }

    private LegendForm form = LegendForm.NONE;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
