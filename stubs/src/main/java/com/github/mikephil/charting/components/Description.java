// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.components.Description): the
// chart's description text.
package com.github.mikephil.charting.components;

public class Description {

    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
