/*
 * Builds the boost widget: a 50 by 50 image with enabled and disabled textures, and a small label
 * whose number a separate label plugin changes over time. Callers switch textures, show or hide
 * the label and restart the number with showBoost. update must run each frame so the plugin
 * advances.
 */
package com.quateria.kingssmith.utils.incomeBoost;

import com.quateria.kingssmith.view.FinalFont;

import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.TextLabel;
import she.utils.scriptEvents.plugins.label.RoundingFormatter;

public final class IncomeBoostView
{
    private Container container;
    private GuiImage image;
    private TextLabel label;
    /**
     * Wraps label and drives the number it shows; it stays inactive until the first showBoost
     * call.
     */
    private she.utils.scriptEvents.plugins.label.TextLabel fader;

    public IncomeBoostView() {
        container = new Container("boostContainer");
        image = new GuiImage("boostImage");
        container.addChild(image, 0.0f);
        // The keys "enabled" and "disabled" are the names showEnabledImage and showDisabledImage
        // look up later.
        image.addTexture("enabled", "/resources/textures/shop/moneydefault.png");
        image.addTexture("disabled", "/resources/textures/shop/moneydisabled.png");
        image.showTexture("enabled");
        image.setSize(50.0f, 50.0f);

        label = new TextLabel("boostLabel");
        container.addChild(label, 1.0f);
        label.setFont(new FinalFont());
        label.setWidth(25);
        label.setHeight(25);
        label.setFontSize(13.0f);

        fader = new she.utils.scriptEvents.plugins.label.TextLabel(label);
        fader.setInterval(0.5f);
        fader.setFormatter(new RoundingFormatter());
        fader.setActive(false);
    }

    public void showBoost(int seconds) {
        // Duration and start value get the same number, for example 15 when a boost starts. The
        // plugin is then started, switched on and ticked once with zero elapsed time, so the label
        // is refreshed within this call rather than on the next frame.
        fader.setDuration(seconds);
        fader.setStartValue(seconds);
        fader.start();
        fader.setActive(true);
        fader.update(0.0f);
    }

    public GuiElement getContainer() {
        return container;
    }

    public void showEnabledImage() {
        image.showTexture("enabled");
    }

    public void showDisabledImage() {
        image.showTexture("disabled");
    }

    public void showLabel() {
        label.setVisible(true);
    }

    public void hideLabel() {
        label.setVisible(false);
    }

    public void update(float tpf) {
        fader.update(tpf);
    }
}
