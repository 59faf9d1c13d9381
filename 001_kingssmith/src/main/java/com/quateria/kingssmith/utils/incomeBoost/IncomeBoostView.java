package com.quateria.kingssmith.utils.incomeBoost;

import com.quateria.kingssmith.view.FinalFont;

import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.TextLabel;
import she.utils.scriptEvents.plugins.fades.FadeCurve;
import she.utils.scriptEvents.plugins.fades.LabelFader;

/**
 * 50x50 icon with a countdown label; the image swaps between enabled and disabled.
 */
public final class IncomeBoostView
{
    private Container container;
    private GuiImage image;
    private TextLabel label;
    private LabelFader fader;

    public IncomeBoostView() {
        container = new Container("boostContainer");
        image = new GuiImage("boostImage");
        container.add(image, 0.0f);
        image.addImage("enabled", "/resources/textures/shop/moneydefault.png");
        image.addImage("disabled", "/resources/textures/shop/moneydisabled.png");
        image.showImage("enabled");
        image.setSize(50.0f, 50.0f);

        label = new TextLabel("boostLabel");
        container.add(label, 1.0f);
        // FinalFont throws on characters it has no cell for, so the label text must stay within
        // its table.
        label.setFont(new FinalFont());
        // 25,25 is half of the 50x50 image size.
        label.setX(25);
        label.setY(25);
        label.setTextSize(13.0f);

        fader = new LabelFader(label);
        fader.setFadeTime(0.5f);
        fader.setCurve(new FadeCurve());
        // Idle until showBoost() first runs.
        fader.setActive(false);
    }

    public void showBoost(int seconds) {
        // Duration and value both equal seconds, e.g. 15 for the active phase, 180 or 300 for the
        // wait.
        fader.setDuration(seconds);
        fader.setValue(seconds);
        fader.setElapsed(0.f);
        fader.restart();
        fader.setActive(true);
        // update(0) applies the new value at once instead of on the next frame.
        fader.update(0.0f);
    }

    public GuiElement getContainer() {
        return container;
    }

    public void showEnabledImage() {
        image.showImage("enabled");
    }

    public void showDisabledImage() {
        image.showImage("disabled");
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
