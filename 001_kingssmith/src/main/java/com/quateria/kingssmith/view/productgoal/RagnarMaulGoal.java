/*
 * Product goal for mauls made for Ragnar: it prefixes the count label with "Ragnar" and sizes the
 * icon 28 by 50.
 */
package com.quateria.kingssmith.view.productgoal;

import com.quateria.kingssmith.model.goal.item.ProductTypeGoal;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class RagnarMaulGoal extends ProductGoal
{
  public RagnarMaulGoal(ProductTypeGoal goal, GoalOwner controller)
  {
    super(goal, controller);
    // Overwrites the plain "Nx" text from createWidgets, so a target of 5 reads "Ragnar 5x".
    label.setText("Ragnar " + goal.getTarget() + "x", 18, 18, 9);
  }

  protected final void describeGoal(OfferDialog offerdialog)
  {
    offerdialog.getActionText().addLine("To fulfill this goal I must");
    String itemName = "Maul";
    // The count 5 here is fixed text, while the label shows getTarget(); the plural comes from
    // appending "s".
    offerdialog.getActionText().addLine("create 5 ornate "+ itemName + "s for");
    offerdialog.getActionText().addLine("master Ragnar.");
  }

  protected final int getProductWidth() {
    return 28;
  }
  protected final int getProductHeight() {
    return 50;
  }

  protected final String getIconPath()
  {
    return "/resources/textures/products/weapon5x4.png";
  }
}
