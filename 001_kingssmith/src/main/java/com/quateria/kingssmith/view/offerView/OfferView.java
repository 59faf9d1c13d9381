/*
 * Builds an offer panel inside one Container: a background, accept and reject buttons, a price
 * text block, a thumbs image that rates the offer, and a portrait of a randomly chosen customer.
 * Callers take the node from getNode, register OfferListener objects and call showOffer. showOffer
 * stores the price in the package-private offerPrice field. The two button listeners later read
 * offerPrice and listeners from this view and notify every registered listener. setButtonsEnabled
 * switches both buttons on or off together.
 */
package com.quateria.kingssmith.view.offerView;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.view.FinalFont;

import she.jME.simpleGUI.widgets.Button;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widget.textblock.TextBlock;
import she.utils.RandomSource;

import java.util.ArrayList;
import java.util.List;

public final class OfferView {

    /**
     * Portrait image paths; setPortrait registers the chosen path on the head image.
     */
    public enum PORTRAIT {

        ANYA("/resources/textures/portraits/portraitEliz2.png"),
        GRANPA("/resources/textures/portraits/portraitgrandpa.png"),
        THIEF("/resources/textures/portraits/portraitSoldier2.png"),
        TRADER("/resources/textures/portraits/portraitElder2.png"),
        CUSTOMER_KNIGHT("/resources/textures/portraits/portraitcustomerknight.png"),
        CUSTOMER_PRINCE("/resources/textures/portraits/portraitPrince2.png"),
        CUSTOMER_HOODED("/resources/textures/portraits/portraithooded.png"),
        CUSTOMER_FAT("/resources/textures/portraits/portraitfatguy.png"),
        CUSTOMER_GYPSY("/resources/textures/portraits/portraitWoman.png");

        private String filePath;

        PORTRAIT(String path){
            filePath = path;
        }

        public String getFilePath(){
            return filePath;
        }
    }

    private Container container;
    private GuiImage background;
    private TextBlock textLabel;
    private Button acceptButton;
    private Button rejectButton;
    private GuiImage handImage;
    private GuiImage headImage;
    /**
     * Last price passed to showOffer, read by both button listeners at click time, so it is 0
     * until showOffer has run.
     */
    int offerPrice;
    /**
     * Notified in insertion order by the button listeners; duplicates are not filtered, so a
     * listener added twice is called twice.
     */
    List<OfferListener> listeners = new ArrayList<OfferListener>();
    /**
     * Only these five entries are drawn at random in the constructor; the other portraits appear
     * only through an explicit setPortrait call.
     */
    private final PORTRAIT[] customerPortraits
            = {PORTRAIT.CUSTOMER_KNIGHT, PORTRAIT.CUSTOMER_PRINCE,
                PORTRAIT.CUSTOMER_HOODED, PORTRAIT.CUSTOMER_FAT, PORTRAIT.CUSTOMER_GYPSY};

    public OfferView() {
        container = new Container("OfferView container");
        
        background = new GuiImage("offer background");
        background.addTexture("", "/resources/textures/offerBackground.png");
        background.setSize(230, 200);
        background.setPosition(0, 0, 0);
        container.addChild(background, 0);

        acceptButton = new Button("OfferAcceptButton");
        acceptButton.setDefaultTexture("/resources/textures/gui/acceptdef.png");
        acceptButton.setHoverTexture("/resources/textures/gui/accepthov.png");
        acceptButton.setPressedTexture("/resources/textures/gui/accepthov.png");
        acceptButton.setSize(60, 60);
        acceptButton.setPosition(20, -70, 0);
        // The listener keeps a reference to this view, so it reads offerPrice and listeners when
        // clicked rather than copying them now.
        acceptButton.addListener(new OfferAcceptListener(this));
        container.addChild(acceptButton, 2);

        rejectButton = new Button("OfferRejectButton");
        rejectButton.setDefaultTexture("/resources/textures/gui/rejectdef.png");
        rejectButton.setHoverTexture("/resources/textures/gui/rejecthov.png");
        rejectButton.setPressedTexture("/resources/textures/gui/rejecthov.png");
        rejectButton.setSize(60, 60);
        rejectButton.setPosition(90, -70, 0);
        rejectButton.addListener(new OfferRejectListener(this));
        container.addChild(rejectButton, 2);

        textLabel = new TextBlock("OfferText");
        textLabel.setFont(new FinalFont());
        textLabel.setOffset(50, 50);
        textLabel.setFontSize(25);
        textLabel.setLineSpacing(50);
        textLabel.setPosition(40, 0, 0);
        container.addChild(textLabel, 1);

        handImage = new GuiImage("OfferHand");
        handImage.setPosition(95, 80, 0);
        container.addChild(handImage, 1);
        handImage.setSize(70, 70);
        // These three keys are the only ones showOffer passes to showTexture.
        handImage.addTexture("goodOffer", "/resources/textures/gui/thumbsup.png");
        handImage.addTexture("neutralOffer", "/resources/textures/gui/thumbsright.png");
        handImage.addTexture("badOffer", "/resources/textures/gui/thumbsdown.png");

        headImage = new GuiImage("OfferHead");
        headImage.setPosition(-60, 0, 0);
        container.addChild(headImage, 1);
        headImage.setSize(85, 100);

        // The random index is used directly on customerPortraits, so it must fall between 0 and 4.
        int index = RandomSource.nextInt(customerPortraits.length);
        PORTRAIT pick = customerPortraits[index];
        setPortrait(pick);
    }

    public void addListener(OfferListener listener) {
        listeners.add(listener);
    }

    public void showOffer(int amount, RepairableProduct product, boolean isBad) {
        offerPrice = amount;
        // Clearing first means each call leaves only the newest price line in the text block.
        textLabel.clear();
        textLabel.addLine("" + offerPrice + "$");
        // Ratings use a band of 5% either side of the product's getMinValue. For 100, amounts
        // above 105 or below 95 take the isBad branches, while 95 to 105 inclusive shows the
        // neutral hand. Each branch makes one showTexture call and then returns.
        int marketPrice = product.getMinValue();

        // Above the band, isBad true shows goodOffer and false shows badOffer. Below the band the
        // mapping flips, so 110 with isBad false shows badOffer, while 90 with isBad false shows
        // goodOffer.
        if (amount > marketPrice * 1.05f) {
            if (isBad) {
                handImage.showTexture("goodOffer");
                return;
            }else{
                handImage.showTexture("badOffer");
                return;
            }
        }
        // The upper case has already returned, so this bound covers 95% to 105% inclusive; the int
        // amount is widened to float for both comparisons.
        if (amount >= marketPrice * 0.95f) {
            handImage.showTexture("neutralOffer");
            return;
        }
        if (isBad) {
            handImage.showTexture("badOffer");
            return;
        }else{
            handImage.showTexture("goodOffer");
        }
    }

    public GuiElement getNode() {
        return container;
    }

    public void setButtonsEnabled(boolean enabled) {
        acceptButton.setEnabled(enabled);
        rejectButton.setEnabled(enabled);
    }

    /**
     * The file path serves as both the texture key and the source; nothing here calls showTexture
     * on the head image.
     */
    public void setPortrait(PORTRAIT portrait) {
        headImage.addTexture(portrait.getFilePath(), portrait.getFilePath());
    }
}
