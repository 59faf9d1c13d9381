/*
 * Sets up level 2-4 with a player count of 10, starting round 960, up to five cards with three
 * dealt, 15 gems, 15 gold, 20 iron, 600 food, no dust, and iron, gold and gems on the market. Its
 * only goal is an ObservedInt of 15000. That goal is added to the cards, shown in the hand view
 * and made a listener of the game model. The ThiefDialogState dialogue starts in onLevelReady.
 * onStart prepares a hidden SoldierOffer and hands it to the event timer under
 * "thiefActionFinish".
 */
package com.quateria.kingssmith.view.states.levelState.chapter2;

import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.observable.ObservedInt;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.dialogue.SoldierOffer;
import com.quateria.kingssmith.view.goal.ResourceView;
import com.quateria.kingssmith.view.states.cutscene.CutsceneBase;
import com.quateria.kingssmith.view.states.dialogue.ThiefDialogState;

public final class Level24State extends AbstractChapter2State {

    private ObservedInt storage;
    private ResourceView view;

    public Level24State() {
        super("Level2-4");
    }

    @Override
    protected final int getPlayerCount() {
        return 10;
    }

    @Override
    protected final int getStartingRound() {
        return 960;
    }

    @Override
    protected final int getMaxCards() {
        return 5;
    }

    @Override
    protected final int getStartingGems() {
        return 15;
    }

    @Override
    protected final int getStartingGold() {
        return 15;
    }

    @Override
    protected final int getStartingIron() {
        return 20;
    }

    @Override
    protected final int getStartingFood() {
        return 600;
    }
    
    @Override
    protected final int getStartingDust() {
        return 0;
    }

    @Override
    protected final int getInitialCardCount() {
        return 3;
    }

    @Override
    protected final void initStartingResources() {
        this.market.addItem(MARKET_ITEM.IRON);
        this.market.addItem(MARKET_ITEM.GOLD);
        this.market.addItem(MARKET_ITEM.GEMS);
    }
    
    @Override
    protected final RESOURCE getDefaultResource() {
        return RESOURCE.GEMS;
    }

    @Override
    protected final void initLevelContent() {
        // The goal value is fixed at 15000, unlike level 2-3, where the money goal depends on the
        // player's money.
        storage = new ObservedInt(15000);
        cards.addGoal(storage);
        view = new ResourceView(storage);
        handView.addView(view);
        // Registering the goal with the game lets it follow changes in the game model.
        game.addListener(storage);
    }
    
    @Override
    protected final void onLevelReady() {
        // This state is created here and not in the constructor, so it gets a level and GUI that
        // are already set up.
        this.shopController = new ThiefDialogState();
        this.shopController.addListener(new ProgressForwarder(this));
        this.shopController.setLevel(this);
        this.shopController.setGui(gui);
        // play() builds the dialogue state and pause() sets it going; the level advances it each
        // frame.
        this.shopController.play();
        this.shopController.pause();
    }

    @Override
    protected final void onStart() {
    	// Built once per start, added to the GUI and kept hidden; the event timer keeps the only
    	// reference to it after this method returns.
    	final OfferDialog offerDialog = new SoldierOffer();
    	this.gui.add(offerDialog.getContainer());
    	// The dialog takes the shared left position used by cutscenes.
    	offerDialog.getContainer().setPosition(CutsceneBase.leftPosition);
    	offerDialog.getContainer().setVisible(false);
    	offerDialog.getActionText().addLine("Thank you very much Anya.");
    	offerDialog.getActionText().addLine("I'm forever in your debt.");
    	offerDialog.getActionText().addLine("And as a token of my gratitude,");
    	offerDialog.getActionText().addLine("from now on, I'm cutting my");
    	offerDialog.getActionText().addLine("prices half for you");
    	offerDialog.enableAccept();
    	// The offer is registered under "thiefActionFinish", so the timer hands it that event
    	// rather than the dialog showing itself here.
    	this.eventTimer.addEvent("thiefActionFinish", (SoldierOffer) offerDialog, true);
    }
}
