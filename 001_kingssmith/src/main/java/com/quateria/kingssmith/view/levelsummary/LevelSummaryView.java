/*
 * Builds and drives the end-of-level summary panel: a background, three resource row images, and
 * value labels that each count down to zero while pushing the same amount into a running label
 * further down. The constructor lays out the widgets, pairs each row label with a ValueCounter,
 * and queues those counters into one inactive ScriptQueue with half-second delays between them.
 * After setLevelResult supplies a HudStatus, showResults works out the points earned and the star,
 * saves the new point total to the player, primes every counter with start and end values, and
 * activates the queue. From then on, tick advances the queue each frame. Clicks on the panel go to
 * SkipCountingListener, and clicks on the OK button go to OkButtonListener, which hides the panel
 * and reports the star to the listeners registered with addListener.
 */
package com.quateria.kingssmith.view.levelsummary;

import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.display.HudStatus;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.player.LEVEL_STAR;
import com.quateria.kingssmith.player.PlayerManager;
import com.quateria.kingssmith.view.FinalFont;

import java.util.List;

import she.jME.simpleGUI.widgets.Button;
import she.jME.simpleGUI.widgets.GuiEventListener;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.simpleGUI.widget.text.LetterFactory;
import she.utils.NamedList;
import she.utils.scriptEvents.plugins.timer.DelayTimer;
import she.utils.scriptEvents.scripts.ScriptQueue;

public final class LevelSummaryView
{
    /**
     * Font shared by every value label on the panel.
     */
    private final LetterFactory n_Style;
    /**
     * Raw list holding LevelStarListener instances; OkButtonListener casts it to
     * List<LevelStarListener> when it notifies them.
     */
    List listeners;
    /**
     * Source of every figure used by showResults, so it must be set before that call.
     */
    private HudStatus levelResult;
    /**
     * Root widget returned by getView; both click listeners reach it, and the other
     * package-visible fields, directly.
     */
    Container summaryContainer;
    private GuiImage levelSummaryBackground;
    private GuiImage goldRowImage, gemsRowImage, dustRowImage;
    private Container remainingTimeContainer;
    TextLabel remainingTimeValue;
    /**
     * Counts remainingTimeValue down while counting totalValue up by the same amount.
     */
    private ValueCounter remainingTimeCounter;
    private Container productMoneyContainer;
    TextLabel productMoneyValue;
    /**
     * Counts productMoneyValue down into finalMoneyValue rather than into the total.
     */
    private ValueCounter productMoneyCounter;
    private Container finalMoneyContainer;
    TextLabel finalMoneyValue;
    /**
     * Counts finalMoneyValue down into totalValue after product money has been added to it.
     */
    private ValueCounter finalMoneyCounter;
    private Container totalContainer;
    TextLabel totalValue;
    /**
     * Last counter in the queue: drains the earned amount from totalValue into yourPointsValue.
     */
    private ValueCounter totalCounter;
    private Container finalResourcesContainer;
    TextLabel finalResourcesValue;
    /**
     * Counts the collected resource sum down into totalValue.
     */
    private ValueCounter finalResourcesCounter;
    private Container ironResourcesContainer;
    TextLabel ironResourcesValue;
    /**
     * One of four resource counters that each feed finalResourcesValue.
     */
    private ValueCounter ironResourcesCounter;
    private Container goldResourcesContainer;
    TextLabel goldResourcesValue;
    private ValueCounter goldResourcesCounter;
    private Container gemsResourcesContainer;
    TextLabel gemsResourcesValue;
    private ValueCounter gemsResourcesCounter;
    private Container dustResourcesContainer;
    TextLabel dustResourcesValue;
    private ValueCounter dustResourcesCounter;
    private Container yourPointsContainer;
    TextLabel yourPointsValue;
    private Button okButton;
    /**
     * Plays the counters in a fixed order; it stays inactive until showResults and only advances
     * when tick is called.
     */
    ScriptQueue eventRunner;
    /**
     * True until the first skip click after showResults; showResults sets it back to true.
     */
    boolean counting;
    private GuiEventListener skipListener;
    /**
     * Star chosen by showResults and handed to listeners by the OK button; it is null until
     * showResults has run.
     */
    LEVEL_STAR star;
    /**
     * Always previousTotal + earned, and it is already saved to the player when the animation
     * starts.
     */
    int newTotal;
    /**
     * Sum of every row value computed in showResults.
     */
    int earned;
    /**
     * Player's points read just before showResults adds this level's earnings.
     */
    int previousTotal;
    
    /**
     * Shows all three resource row images, since DUST is the highest case the other constructor
     * handles.
     */
    public LevelSummaryView() {
        this(RESOURCE.DUST);
    }
    
    /**
     * f_MaxKnownResource decides which row images stay visible, and any value other than IRON,
     * GOLD, GEMS or DUST throws AgricolaException.
     */
    public LevelSummaryView(final RESOURCE f_MaxKnownResource) {
        super();
        this.n_Style = new FinalFont();
        this.counting = true;
        this.listeners = new NamedList("LevelSummaryListeners", 1);
        this.skipListener = new SkipCountingListener(this);
        this.summaryContainer = new Container("LevelSummaryContainer");
        // Clicks anywhere on the panel reach the skip listener, so a click can cut the counting
        // short.
        this.summaryContainer.addListener(this.skipListener);
        this.levelSummaryBackground = new GuiImage("levelSummaryBackground");
        this.summaryContainer.addChild(this.levelSummaryBackground, 0.0f);
        this.levelSummaryBackground.setSize(632.0f, 550.0f);
        this.levelSummaryBackground.addTexture("", "/resources/textures/gui/levelsummary1.png");
        this.goldRowImage = new GuiImage("goldRowImage");
        this.goldRowImage.setPosition(-48.0f, 13.0f, 0.0f);
        this.summaryContainer.addChild(this.goldRowImage, 1.0f);
        this.goldRowImage.setSize(265.0f, 39.0f);
        this.goldRowImage.addTexture("", "/resources/textures/gui/summaryGoldRow.png");
        this.gemsRowImage = new GuiImage("gemsRowImage");
        this.gemsRowImage.setPosition(-48.0f, -24.0f, 0.0f);
        this.summaryContainer.addChild(this.gemsRowImage, 1.0f);
        this.gemsRowImage.setSize(265.0f, 39.0f);
        this.gemsRowImage.addTexture("", "/resources/textures/gui/summaryGemsRow.png");
        this.dustRowImage = new GuiImage("dustRowImage");
        this.dustRowImage.setPosition(-48.0f, -62.0f, 0.0f);
        this.summaryContainer.addChild(this.dustRowImage, 1.0f);
        this.dustRowImage.setSize(265.0f, 39.0f);
        this.dustRowImage.addTexture("", "/resources/textures/gui/summaryDustRow.png");
        final RESOURCE f_Resource = f_MaxKnownResource;
        // hide the rows of resources beyond the highest one the player knows
        if (f_Resource != RESOURCE.DUST) {
            // Each lower resource hides one more row: GEMS hides dust, GOLD also hides gems, and
            // IRON also hides gold. No iron row image is built, so none is hidden for iron.
            if (f_Resource == RESOURCE.GEMS) {
                this.dustRowImage.setVisible(false);
            }
            else if (f_Resource == RESOURCE.GOLD) {
                this.dustRowImage.setVisible(false);
                this.gemsRowImage.setVisible(false);
            }
            else {
                // Any other RESOURCE value is rejected, so a new constant must get a branch here
                // before it can be passed in.
                if (f_Resource != RESOURCE.IRON) {
                    throw new AgricolaException("Unknown max known resource: " + f_Resource.toString());
                }
                this.dustRowImage.setVisible(false);
                this.gemsRowImage.setVisible(false);
                this.goldRowImage.setVisible(false);
            }
        }
        // Each target label is created before any counter that pushes into it, because
        // ValueCounter hands the label to its tween at construction. For example, yourPointsValue
        // exists before totalCounter, and finalMoneyValue exists before productMoneyCounter.
        this.yourPointsContainer = new Container("yourPointsContainer");
        this.yourPointsContainer.setPosition(0.0f, -175.0f, 0.0f);
        this.summaryContainer.addChild(this.yourPointsContainer, 1.0f);
        this.yourPointsValue = new TextLabel("yourPointsValue");
        this.yourPointsValue.setPosition(150.0f, 0.0f, 0.0f);
        this.yourPointsContainer.addChild(this.yourPointsValue, 0.0f);
        this.yourPointsValue.setFont(this.n_Style);
        this.yourPointsValue.setWidth(25);
        this.yourPointsValue.setHeight(25);
        this.yourPointsValue.setFontSize(13.0f);
        this.totalContainer = new Container("totalContainer");
        this.totalContainer.setPosition(0.0f, -137.0f, 0.0f);
        this.summaryContainer.addChild(this.totalContainer, 1.0f);
        this.totalValue = new TextLabel("totalValue");
        this.totalValue.setPosition(150.0f, 0.0f, 0.0f);
        this.totalContainer.addChild(this.totalValue, 0.0f);
        this.totalValue.setFont(this.n_Style);
        this.totalValue.setWidth(25);
        this.totalValue.setHeight(25);
        this.totalValue.setFontSize(13.0f);
        (this.totalCounter = new ValueCounter(this.totalValue, this.yourPointsValue)).setEmitterSettings(ParticleManager.getInstance().getPool("finalSummaryVlaueExplosion"));
        this.remainingTimeContainer = new Container("RemainingtimeContainer");
        this.remainingTimeContainer.setPosition(0.0f, 170.0f, 0.0f);
        this.summaryContainer.addChild(this.remainingTimeContainer, 1.0f);
        this.remainingTimeValue = new TextLabel("RemainingTimeValue");
        this.remainingTimeValue.setPosition(150.0f, 0.0f, 0.0f);
        this.remainingTimeContainer.addChild(this.remainingTimeValue, 0.0f);
        this.remainingTimeValue.setFont(this.n_Style);
        this.remainingTimeValue.setWidth(25);
        this.remainingTimeValue.setHeight(25);
        this.remainingTimeValue.setFontSize(13.0f);
        (this.remainingTimeCounter = new ValueCounter(this.remainingTimeValue, this.totalValue)).setEmitterSettings(ParticleManager.getInstance().getPool("finalSummaryVlaueExplosion"));
        this.finalMoneyContainer = new Container("finalMoneyContainer");
        this.finalMoneyContainer.setPosition(0.0f, 95.0f, 0.0f);
        this.summaryContainer.addChild(this.finalMoneyContainer, 1.0f);
        this.finalMoneyValue = new TextLabel("finalMoneyValue");
        this.finalMoneyValue.setPosition(150.0f, 0.0f, 0.0f);
        this.finalMoneyContainer.addChild(this.finalMoneyValue, 0.0f);
        this.finalMoneyValue.setFont(this.n_Style);
        this.finalMoneyValue.setWidth(25);
        this.finalMoneyValue.setHeight(25);
        this.finalMoneyValue.setFontSize(13.0f);
        (this.finalMoneyCounter = new ValueCounter(this.finalMoneyValue, this.totalValue)).setEmitterSettings(ParticleManager.getInstance().getPool("finalSummaryVlaueExplosion"));
        this.productMoneyContainer = new Container("productMoneyContainer");
        this.productMoneyContainer.setPosition(0.0f, 133.0f, 0.0f);
        this.summaryContainer.addChild(this.productMoneyContainer, 1.0f);
        this.productMoneyValue = new TextLabel("productMoneyValue");
        this.productMoneyValue.setPosition(150.0f, 0.0f, 0.0f);
        this.productMoneyContainer.addChild(this.productMoneyValue, 0.0f);
        this.productMoneyValue.setFont(this.n_Style);
        this.productMoneyValue.setWidth(25);
        this.productMoneyValue.setHeight(25);
        this.productMoneyValue.setFontSize(13.0f);
        (this.productMoneyCounter = new ValueCounter(this.productMoneyValue, this.finalMoneyValue)).setEmitterSettings(ParticleManager.getInstance().getPool("finalSummaryVlaueExplosion"));
        this.finalResourcesContainer = new Container("finalResourcesContainer");
        this.finalResourcesContainer.setPosition(0.0f, -98.0f, 0.0f);
        this.summaryContainer.addChild(this.finalResourcesContainer, 1.0f);
        this.finalResourcesValue = new TextLabel("finalResourcesValue");
        this.finalResourcesValue.setPosition(150.0f, 0.0f, 0.0f);
        this.finalResourcesContainer.addChild(this.finalResourcesValue, 0.0f);
        this.finalResourcesValue.setFont(this.n_Style);
        this.finalResourcesValue.setWidth(25);
        this.finalResourcesValue.setHeight(25);
        this.finalResourcesValue.setFontSize(13.0f);
        (this.finalResourcesCounter = new ValueCounter(this.finalResourcesValue, this.totalValue)).setEmitterSettings(ParticleManager.getInstance().getPool("finalSummaryVlaueExplosion"));
        this.ironResourcesContainer = new Container("ironResourcesContainer");
        this.ironResourcesContainer.setPosition(0.0f, 56.0f, 0.0f);
        this.summaryContainer.addChild(this.ironResourcesContainer, 1.0f);
        this.ironResourcesValue = new TextLabel("ironResourcesValue");
        this.ironResourcesValue.setPosition(150.0f, 0.0f, 0.0f);
        this.ironResourcesContainer.addChild(this.ironResourcesValue, 0.0f);
        this.ironResourcesValue.setFont(this.n_Style);
        this.ironResourcesValue.setWidth(25);
        this.ironResourcesValue.setHeight(25);
        this.ironResourcesValue.setFontSize(13.0f);
        (this.ironResourcesCounter = new ValueCounter(this.ironResourcesValue, this.finalResourcesValue)).setEmitterSettings(ParticleManager.getInstance().getPool("finalSummaryVlaueExplosion"));
        this.goldResourcesContainer = new Container("goldResourcesContainer");
        this.goldResourcesContainer.setPosition(0.0f, 18.0f, 0.0f);
        this.summaryContainer.addChild(this.goldResourcesContainer, 1.0f);
        this.goldResourcesValue = new TextLabel("goldResourcesValue");
        this.goldResourcesValue.setPosition(150.0f, 0.0f, 0.0f);
        this.goldResourcesContainer.addChild(this.goldResourcesValue, 0.0f);
        this.goldResourcesValue.setFont(this.n_Style);
        this.goldResourcesValue.setWidth(25);
        this.goldResourcesValue.setHeight(25);
        this.goldResourcesValue.setFontSize(13.0f);
        (this.goldResourcesCounter = new ValueCounter(this.goldResourcesValue, this.finalResourcesValue)).setEmitterSettings(ParticleManager.getInstance().getPool("finalSummaryVlaueExplosion"));
        this.gemsResourcesContainer = new Container("gemsResourcesContainer");
        this.gemsResourcesContainer.setPosition(0.0f, -21.0f, 0.0f);
        this.summaryContainer.addChild(this.gemsResourcesContainer, 1.0f);
        this.gemsResourcesValue = new TextLabel("gemsResourcesValue");
        this.gemsResourcesValue.setPosition(150.0f, 0.0f, 0.0f);
        this.gemsResourcesContainer.addChild(this.gemsResourcesValue, 0.0f);
        this.gemsResourcesValue.setFont(this.n_Style);
        this.gemsResourcesValue.setWidth(25);
        this.gemsResourcesValue.setHeight(25);
        this.gemsResourcesValue.setFontSize(13.0f);
        (this.gemsResourcesCounter = new ValueCounter(this.gemsResourcesValue, this.finalResourcesValue)).setEmitterSettings(ParticleManager.getInstance().getPool("finalSummaryVlaueExplosion"));
        this.dustResourcesContainer = new Container("dustResourcesContainer");
        this.dustResourcesContainer.setPosition(0.0f, -58.0f, 0.0f);
        this.summaryContainer.addChild(this.dustResourcesContainer, 1.0f);
        this.dustResourcesValue = new TextLabel("dustResourcesValue");
        this.dustResourcesValue.setPosition(150.0f, 0.0f, 0.0f);
        this.dustResourcesContainer.addChild(this.dustResourcesValue, 0.0f);
        this.dustResourcesValue.setFont(this.n_Style);
        this.dustResourcesValue.setWidth(25);
        this.dustResourcesValue.setHeight(25);
        this.dustResourcesValue.setFontSize(13.0f);
        (this.dustResourcesCounter = new ValueCounter(this.dustResourcesValue, this.finalResourcesValue)).setEmitterSettings(ParticleManager.getInstance().getPool("finalSummaryVlaueExplosion"));
        this.okButton = new Button("LevelSummary OK button");
        this.okButton.setPosition(8.0f, -230.0f, 0.0f);
        this.summaryContainer.addChild(this.okButton, 2.0f);
        this.okButton.setDefaultTexture("/resources/textures/offerAcceptDef.png");
        this.okButton.setHoverTexture("/resources/textures/offerAcceptHov.png");
        this.okButton.setPressedTexture("/resources/textures/offerAcceptPrs.png");
        this.okButton.setSize(60.0f, 40.0f);
        // Closing the panel and reporting the star are handled by OkButtonListener.
        this.okButton.addListener(new OkButtonListener(this));
        // Kept inactive so nothing animates until showResults has primed the counters.
        this.eventRunner = new ScriptQueue();
        this.eventRunner.setActive(false);
        // Each counter is preceded by a 0.5-second DelayTimer, giving the order: remaining time,
        // product money, final money, iron, gold, gems, dust, final resources, total. The start
        // and end values that showResults sets assume this order.
        final float n_Delay = 0.5f;
        this.eventRunner.addEvent("timer", new DelayTimer(n_Delay), true);
        this.eventRunner.addEvent("remainingTimeCounter", this.remainingTimeCounter.getScript(), true);
        this.eventRunner.addEvent("timer", new DelayTimer(n_Delay), true);
        this.eventRunner.addEvent("productMoneyCounter", this.productMoneyCounter.getScript(), true);
        this.eventRunner.addEvent("timer", new DelayTimer(n_Delay), true);
        this.eventRunner.addEvent("finalMoneyCounter", this.finalMoneyCounter.getScript(), true);
        this.eventRunner.addEvent("timer", new DelayTimer(n_Delay), true);
        this.eventRunner.addEvent("ironResourcesCounter", this.ironResourcesCounter.getScript(), true);
        this.eventRunner.addEvent("timer", new DelayTimer(n_Delay), true);
        this.eventRunner.addEvent("goldResourcesCounter", this.goldResourcesCounter.getScript(), true);
        this.eventRunner.addEvent("timer", new DelayTimer(n_Delay), true);
        this.eventRunner.addEvent("gemsResourcesCounter", this.gemsResourcesCounter.getScript(), true);
        this.eventRunner.addEvent("timer", new DelayTimer(n_Delay), true);
        this.eventRunner.addEvent("powderResourcesCounter", this.dustResourcesCounter.getScript(), true);
        this.eventRunner.addEvent("timer", new DelayTimer(n_Delay), true);
        this.eventRunner.addEvent("finalResourcesCounter", this.finalResourcesCounter.getScript(), true);
        this.eventRunner.addEvent("timer", new DelayTimer(n_Delay), true);
        this.eventRunner.addEvent("totalCounter", this.totalCounter.getScript(), true);
    }
    
    /**
     * No duplicate check is made, so a listener added twice is notified twice.
     */
    public final void addListener(final LevelStarListener a_Listener) {
        this.listeners.add(a_Listener);
    }
    
    /**
     * Must be called before showResults, which reads every figure from this status.
     */
    public final void setLevelResult(final HudStatus a_Result) {
        this.levelResult = a_Result;
    }
    
    /**
     * The caller attaches this container to its GUI; showResults shows it and the OK button hides
     * it.
     */
    public final GuiElement getView() {
        return this.summaryContainer;
    }
    
    /**
     * Must be called every frame, because the counter queue advances only here.
     */
    public final void tick(final float n_TPF) {
        this.eventRunner.update(n_TPF);
    }
    
    public final void showResults() {
        // Resets the skip state so that the first click on this new run jumps ahead instead of
        // finishing.
        this.counting = true;
        // Remaining time is worth 20 points per rounded day-time unit; for example, 3 gives 60.
        final int n_PointsX20 = this.levelResult.getRoundedDayTime() * 20;
        final int n_ProductMoney = this.levelResult.getTotalWeight();
        final int n_FinalMoney = this.levelResult.getUnitCount();
        // Each resource is valued at its market price; for example, 4 iron at a price of 10 gives
        // 40.
        final int n_IronValue = this.levelResult.getIron() * MARKET_ITEM.IRON.getPrice();
        final int n_GoldValue = this.levelResult.getGold() * MARKET_ITEM.GOLD.getPrice();
        final int n_GemsValue = this.levelResult.getGems() * MARKET_ITEM.GEMS.getPrice();
        final int n_DustValue = this.levelResult.getDust() * MARKET_ITEM.DUST.getPrice();
        // The star compares rounded day time against half and a quarter of the rounded speed,
        // using integer division. With a target of 10, a result of 5 or more gives GOLD, 2 to 4
        // gives SILVER (10/4 is 2), and below 2 gives BRONZE.
        final int n_GoldTarget = this.levelResult.getRoundedSpeed();
        final int n_GoldResult = this.levelResult.getRoundedDayTime();
        // the star depends on how much of the target was reached; a finished level always gives bronze
        LEVEL_STAR p_Star;
        if (!this.levelResult.isFinished()) {
            if (n_GoldResult >= n_GoldTarget / 2) {
                p_Star = LEVEL_STAR.GOLD;
            }
            else if (n_GoldResult >= n_GoldTarget / 4) {
                p_Star = LEVEL_STAR.SILVER;
            }
            else {
                p_Star = LEVEL_STAR.BRONZE;
            }
        }
        else {
            p_Star = LEVEL_STAR.BRONZE;
        }
        this.star = p_Star;
        // Points are saved before any animation plays, so skipping or closing early never changes
        // the stored total.
        this.previousTotal = PlayerManager.getInstance().getPlayer().getPoints();
        // For example, 60 time points + 30 final money + 50 product money + 40 resources gives 180
        // earned; with 500 previous points, newTotal is 680.
        this.earned = n_PointsX20 + n_FinalMoney + n_ProductMoney + n_IronValue + n_GoldValue + n_GemsValue + n_DustValue;
        this.newTotal = this.previousTotal + this.earned;
        PlayerManager.getInstance().getPlayer().setPoints(this.newTotal);
        // Each row label first shows its full value, and its tween counts it down to 0 (resetValue
        // sets that end). setDelay and setDuration set the start and end of the amount pushed into
        // the target label.
        this.remainingTimeValue.setText(new StringBuilder().append(n_PointsX20).toString());
        this.remainingTimeCounter.setStartValue((float)n_PointsX20);
        this.remainingTimeCounter.resetValue(0.0f);
        this.remainingTimeCounter.setDelay((float)(0 + 0));
        this.remainingTimeCounter.setDuration((float)(n_PointsX20 + 0));
        this.productMoneyValue.setText(new StringBuilder().append(n_ProductMoney).toString());
        this.productMoneyCounter.setStartValue((float)n_ProductMoney);
        this.productMoneyCounter.resetValue(0.0f);
        // Product money raises finalMoneyValue from the final money figure upward, for example
        // from 30 to 80, which is why finalMoneyCounter then starts at their sum.
        this.productMoneyCounter.setDelay((float)n_FinalMoney);
        this.productMoneyCounter.setDuration((float)(n_FinalMoney + n_ProductMoney));
        this.finalMoneyValue.setText(new StringBuilder().append(n_FinalMoney).toString());
        this.finalMoneyCounter.setStartValue((float)(n_FinalMoney + n_ProductMoney));
        this.finalMoneyCounter.resetValue(0.0f);
        // Final money continues the total from where remaining time left it; for example, 60 rises
        // to 140.
        this.finalMoneyCounter.setDelay((float)(n_PointsX20 + 0));
        this.finalMoneyCounter.setDuration((float)(n_PointsX20 + 0 + n_FinalMoney + n_ProductMoney));
        this.ironResourcesValue.setText(new StringBuilder().append(n_IronValue).toString());
        this.ironResourcesCounter.setStartValue((float)n_IronValue);
        this.ironResourcesCounter.resetValue(0.0f);
        // The resource rows fill finalResourcesValue in turn, each starting where the previous one
        // ended. For example, iron 10 and gold 20 give 0 to 10 and then 10 to 30.
        this.ironResourcesCounter.setDelay(0.0f);
        this.ironResourcesCounter.setDuration((float)n_IronValue);
        this.goldResourcesValue.setText(new StringBuilder().append(n_GoldValue).toString());
        this.goldResourcesCounter.setStartValue((float)n_GoldValue);
        this.goldResourcesCounter.resetValue(0.0f);
        this.goldResourcesCounter.setDelay((float)n_IronValue);
        this.goldResourcesCounter.setDuration((float)(n_IronValue + n_GoldValue));
        this.gemsResourcesValue.setText(new StringBuilder().append(n_GemsValue).toString());
        this.gemsResourcesCounter.setStartValue((float)n_GemsValue);
        this.gemsResourcesCounter.resetValue(0.0f);
        this.gemsResourcesCounter.setDelay((float)(n_IronValue + n_GoldValue));
        this.gemsResourcesCounter.setDuration((float)(n_IronValue + n_GoldValue + n_GemsValue));
        this.dustResourcesValue.setText(new StringBuilder().append(n_DustValue).toString());
        this.dustResourcesCounter.setStartValue((float)n_DustValue);
        this.dustResourcesCounter.resetValue(0.0f);
        this.dustResourcesCounter.setDelay((float)(n_IronValue + n_GoldValue + n_GemsValue));
        this.dustResourcesCounter.setDuration((float)(n_IronValue + n_GoldValue + n_GemsValue + n_DustValue));
        // Starts at 0 because the four resource counters fill it before it counts down itself.
        this.finalResourcesValue.setText("0");
        this.finalResourcesCounter.setStartValue((float)(n_IronValue + n_GoldValue + n_GemsValue + n_DustValue));
        this.finalResourcesCounter.resetValue(0.0f);
        // Continues the total from the end of the money stage up to the full earned amount.
        this.finalResourcesCounter.setDelay((float)(n_PointsX20 + 0 + n_FinalMoney + n_ProductMoney));
        this.finalResourcesCounter.setDuration((float)(n_PointsX20 + 0 + n_FinalMoney + n_ProductMoney + n_IronValue + n_GoldValue + n_GemsValue + n_DustValue));
        // The total label starts empty; its own counter later drains the earned amount into
        // yourPointsValue, which climbs from previousTotal to newTotal.
        this.totalValue.setText(new StringBuilder().append(0).toString());
        this.totalCounter.setStartValue((float)(n_PointsX20 + 0 + n_FinalMoney + n_ProductMoney + n_IronValue + n_GoldValue + n_GemsValue + n_DustValue));
        this.totalCounter.resetValue(0.0f);
        this.totalCounter.setDelay((float)this.previousTotal);
        this.totalCounter.setDuration((float)(this.previousTotal + n_PointsX20 + n_FinalMoney + n_ProductMoney + n_IronValue + n_GoldValue + n_GemsValue + n_DustValue));
        this.yourPointsValue.setText(new StringBuilder().append(this.previousTotal).toString());
        // Showing the panel and activating the queue come last, after every counter has been given
        // its values.
        this.summaryContainer.setVisible(true);
        this.eventRunner.setActive(true);
    }
}
