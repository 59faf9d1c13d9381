/*
 * Shows a goal to produce a number of items: a background, a count label, the product icon sized
 * by the subclass, and a progress bar. The constructor registers the view as a listener on the
 * goal's product, so each setWorkerState call refreshes the bar from the goal's count and target.
 * onGoalChanged starts the highlight and arms a one-shot timer, and update ticks both. When the
 * timer fires, ProductGoalClickListener asks the GoalOwner to remove the view. initTransformers
 * must run before the first update, because it creates the highlight.
 */
package com.quateria.kingssmith.view.productgoal;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.item.ProductTypeGoal;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.tracking.ProductTrackerListener;
import com.quateria.kingssmith.view.goal.BaseView;
import com.quateria.kingssmith.view.goal.GoalOwner;
import com.quateria.kingssmith.view.goal.effect.GoalExplosionEffect;

import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.ProgressBar;
import she.jME.simpleGUI.widgets.TextLabel;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public abstract class ProductGoal extends BaseView implements ProductTrackerListener
{
  private GuiImage backgroundPanel;
  /**
   * Protected because subclass constructors overwrite its text; it is assigned only in
   * createWidgets, so those constructors rely on the widgets existing once super returns.
   */
  protected TextLabel label;
  private GuiImage productImage;
  private ProgressBar progressBar;

  private GoalExplosionEffect highlight;

  private DelayTimer fader;

  /**
   * Package-private so that ProductGoalClickListener can ask the owner to remove this view.
   */
  GoalOwner controller;

  public ProductGoal(ProductTypeGoal myGoal, GoalOwner controller)
  {
    super(myGoal);
    myGoal.getProduct().addListener(this);
    this.controller = controller;

    // The timer starts inactive, so removal cannot fire before onGoalChanged; 1.5 is measured in
    // the tpf values passed to update.
    fader = new DelayTimer(1.5f);
    fader.setOneShot(true);
    fader.setActive(false);
    fader.addCallback(new ProductGoalClickListener(this));
  }

  @Override
  protected final void createWidgets()
  {
    backgroundPanel = new GuiImage("goalBackground");
    backgroundPanel.setSize(width, height);
    container.addChild(backgroundPanel, 0);
    backgroundPanel.addTexture("", "/resources/textures/labelmedium.png");

    label = new TextLabel("goalLabel");
    label.setPosition(-10, 10, 0);
    container.addChild(label, 2);
    label.setFont(font);
    ProductTypeGoal goal = (ProductTypeGoal) this.goal;
    // Shows only the target, for example "4x" for a target of 4, until a subclass constructor adds
    // a name prefix.
    label.setText(goal.getTarget() + "x", 18, 18, 9);

    productImage = new GuiImage("goalProductImage");
    productImage.setPosition(50, 0, 0);
    container.addChild(productImage, 3);
    productImage.setSize(getProductWidth(), getProductHeight());
    productImage.addTexture("", getIconPath());

    /* Create progress bar */
    progressBar = new ProgressBar("goalProgressBar");
    progressBar.setPosition(-15, -8, 0);
    container.addChild(progressBar, 1);
    progressBar.setTexture("/resources/textures/gui/progress1024.png");
    progressBar.setSize(80, 20);
    progressBar.setPadding(3, 3);
    progressBar.setFillColor(new ColorRGBA(0, 0.5f, 1, 1));
    progressBar.setBackgroundColor(new ColorRGBA(0.5f, 0, 0, 0));
    progressBar.rebuild();
    // The bar stays empty until the first setWorkerState call.
    progressBar.setProgress(0.0f);
  }

  protected abstract String getIconPath();
  protected abstract int getProductWidth();
  protected abstract int getProductHeight();

  @Override
  protected final void initTransformers()
  {
    highlight = new GoalExplosionEffect();
    highlight.followTarget(this);
  }

  @Override
  public final void update(float tpf)
  {
    super.update(tpf);
    highlight.update(tpf);
    fader.update(tpf);
  }

  public final void setWorkerState(RepairableProduct repairableproduct, int workers)
  {
    ProductTypeGoal goal = (ProductTypeGoal) this.goal;
    // Ignores both arguments and reads the goal itself: a count of 3 with a target of 4 gives
    // 0.75, while a target of 0 gives Infinity or NaN under float division instead of throwing.
    float completionRatio = ( (float) goal.getCount() / (float) goal.getTarget() );
    progressBar.setProgress(completionRatio);
  }

  public final void onGoalChanged(Goal goal, boolean completed)
  {
    highlight.activate();
    fader.setActive(true);
  }

  public final void onGoalComplete() {
  }
}
