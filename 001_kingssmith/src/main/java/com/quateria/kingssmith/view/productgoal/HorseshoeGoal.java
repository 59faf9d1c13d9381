/*
 * Product goal for horseshoes: it prefixes the count label with "Grandpa", sizes the icon 32 by
 * 35, and asks for repairs rather than new items.
 */
package com.quateria.kingssmith.view.productgoal;

import com.quateria.kingssmith.model.goal.item.ProductTypeGoal;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class HorseshoeGoal extends ProductGoal
{
  public HorseshoeGoal(ProductTypeGoal goal, GoalOwner controller)
  {
    super(goal, controller);
    // Overwrites the plain "Nx" text set in createWidgets, so a target of 3 reads "Grandpa 3x".
    label.setText("Grandpa " + goal.getTarget() + "x", 18, 18, 9);
  }

  protected final void describeGoal(OfferDialog offerdialog)
  {
    offerdialog.getActionText().addLine("To fulfill this goal I must");
    String itemName = "horseshoe";
    // With a target of 3 this reads "repair 3 horseshoes for", which the next line completes.
    offerdialog.getActionText().addLine("repair " + ((ProductTypeGoal) goal).getTarget()+ " "+ itemName + "s for");
    offerdialog.getActionText().addLine("my grandpa.");
  }

  protected final int getProductWidth() {
    return 32;
  }
  protected final int getProductHeight() {
    return 35;
  }

  protected final String getIconPath()
  {
    return "/resources/textures/products/horseshoe2.png";
  }
}
