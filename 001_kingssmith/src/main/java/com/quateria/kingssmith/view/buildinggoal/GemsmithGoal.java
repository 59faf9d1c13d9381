/*
 * Building goal for a JeweleryWorkshop; it only supplies the icon path that BuildingGoal loads
 * into its 50 by 50 building image.
 */
package com.quateria.kingssmith.view.buildinggoal;

import com.quateria.kingssmith.model.workshop.JeweleryWorkshop;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class GemsmithGoal extends BuildingGoal
{
  public GemsmithGoal(JeweleryWorkshop workshop, GoalOwner controller)
  {
    super(workshop, controller);
  }

  protected final String getIconPath()
  {
    return "/resources/textures/buildings/gemsmithicon.png";
  }
}
