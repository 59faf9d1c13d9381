/*
 * Product goal for breastplates: it prefixes the count label with "Marion" and sizes the icon 30
 * by 40.
 */
package com.quateria.kingssmith.view.productgoal;

import com.quateria.kingssmith.model.goal.item.ProductTypeGoal;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class BreastplateGoal extends ProductGoal
{
  public BreastplateGoal(ProductTypeGoal goal, GoalOwner controller)
  {
    super(goal, controller);
    // Overwrites the plain "Nx" text from createWidgets, so a target of 4 reads "Marion 4x".
    label.setText("Marion " + goal.getTarget() + "x", 18, 18, 9);
  }

  protected final void describeGoal(OfferDialog offerdialog)
  {
    offerdialog.getActionText().addLine("To fulfill this goal I must");    
    String itemName = "Breast plate";
    // The count 4 here is fixed text, while the label shows getTarget(); the plural comes from
    // appending "s".
    offerdialog.getActionText().addLine("create 4 ornate "+ itemName + "s for");
    offerdialog.getActionText().addLine("lady Marion.");
  }

  protected final int getProductWidth() {
    return 30;
  }
  protected final int getProductHeight() {
    return 40;
  }

  protected final String getIconPath()
  {
    return "/resources/textures/products/armor3x4.png";
  }
}
