/*
 * Product goal for meals: it prefixes the count label with "Ragnar", sizes the icon 34 by 32, and
 * writes a four-line dialog.
 */
package com.quateria.kingssmith.view.productgoal;

import com.quateria.kingssmith.model.goal.item.ProductTypeGoal;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class MealGoal extends ProductGoal
{
  public MealGoal(ProductTypeGoal goal, GoalOwner controller)
  {
    super(goal, controller);
    // Overwrites the plain "Nx" text set in createWidgets, so a target of 3 reads "Ragnar 3x".
    label.setText("Ragnar " + goal.getTarget() + "x", 18, 18, 9);
  }

  protected final void describeGoal(OfferDialog offerdialog)
  {
    offerdialog.getActionText().addLine("To fulfill this goal I must");
    // The count comes from getTarget(), so a target of 3 reads "prepare 3 plates of meal for".
    offerdialog.getActionText().addLine("prepare " + ((ProductTypeGoal) goal).getTarget() + " plates of meal for");
    offerdialog.getActionText().addLine("Ragnar.");
    offerdialog.getActionText().addLine("These plates have to be ornate.");
  }

  protected final int getProductWidth() {
    return 34;
  }
  protected final int getProductHeight() {
    return 32;
  }

  protected final String getIconPath()
  {
    return "/resources/textures/products/food4.png";
  }
}
