/*
 * Building goal for a GoldsmithWorkshop; it only supplies the icon path that BuildingGoal loads
 * into its 50 by 50 building image.
 */
package com.quateria.kingssmith.view.buildinggoal;

import com.quateria.kingssmith.model.workshop.GoldsmithWorkshop;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class GoldsmithGoal extends BuildingGoal
{
  public GoldsmithGoal(GoldsmithWorkshop workshop, GoalOwner controller)
  {
    super(workshop, controller);
  }

  protected final String getIconPath()
  {
    return "/resources/textures/buildings/goldsmithicon.png";
  }
}
