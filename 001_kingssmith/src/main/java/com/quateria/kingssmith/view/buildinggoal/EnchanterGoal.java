/*
 * Building goal for an EnchanterWorkshop; it only supplies the icon path that BuildingGoal loads
 * into its 50 by 50 building image.
 */
package com.quateria.kingssmith.view.buildinggoal;

import com.quateria.kingssmith.model.workshop.EnchanterWorkshop;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class EnchanterGoal extends BuildingGoal
{
  public EnchanterGoal(EnchanterWorkshop workshop, GoalOwner controller)
  {
    super(workshop, controller);
  }

  protected final String getIconPath()
  {
    return "/resources/textures/buildings/enchantericon.png";
  }
}
