/*
 * Product goal for tower shields: it prefixes the count label with "Bruce" and sizes the icon 27
 * by 48.
 */
package com.quateria.kingssmith.view.productgoal;

import com.quateria.kingssmith.model.goal.item.ProductTypeGoal;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class TowerShieldGoal extends ProductGoal
{
  public TowerShieldGoal(ProductTypeGoal goal, GoalOwner controller)
  {
    super(goal, controller);
    // Overwrites the plain "Nx" text from createWidgets, so a target of 7 reads "Bruce 7x".
    label.setText("Bruce " + goal.getTarget() + "x", 18, 18, 9);
  }

  protected final void describeGoal(OfferDialog offerdialog)
  {
    offerdialog.getActionText().addLine("To fulfill this goal I must");
    String itemName = "Tower shield";
    // The count 7 here is fixed text, while the label shows getTarget(); the plural comes from
    // appending "s".
    offerdialog.getActionText().addLine("create 7 ornate "+ itemName + "s for");
    offerdialog.getActionText().addLine("Sir Bruce.");
  }

  protected final int getProductWidth() {
    return 27;
  }
  protected final int getProductHeight() {
    return 48;
  }

  protected final String getIconPath()
  {
    return "/resources/textures/products/shield2x4.png";
  }
}
