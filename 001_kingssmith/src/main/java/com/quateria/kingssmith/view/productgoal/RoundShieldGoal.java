/*
 * Product goal for round shields made for Marion: it prefixes the count label with "Marion" and
 * sizes the icon 39 by 39.
 */
package com.quateria.kingssmith.view.productgoal;

import com.quateria.kingssmith.model.goal.item.ProductTypeGoal;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class RoundShieldGoal extends ProductGoal
{
  public RoundShieldGoal(ProductTypeGoal goal, GoalOwner controller)
  {
    super(goal, controller);
    // Overwrites the plain "Nx" text from createWidgets, so a target of 2 reads "Marion 2x".
    label.setText("Marion " + goal.getTarget() + "x", 18, 18, 9);
  }

  protected final void describeGoal(OfferDialog offerdialog)
  {
    offerdialog.getActionText().addLine("To fulfill this goal I must");
    String itemName = "Round shield";
    // The count 2 here is fixed text, while the label shows getTarget(); the plural comes from
    // appending "s".
    offerdialog.getActionText().addLine("create 2 ornate "+ itemName + "s for");
    offerdialog.getActionText().addLine("lady Marion.");
  }

  protected final int getProductWidth() {
    return 39;
  }
  protected final int getProductHeight() {
    return 39;
  }

  protected final String getIconPath()
  {
    return "/resources/textures/products/shield3x4.png";
  }
}
