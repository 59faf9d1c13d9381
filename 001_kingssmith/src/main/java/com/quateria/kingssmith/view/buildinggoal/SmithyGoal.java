/*
 * Building goal for a SmithyWorkshop; it only supplies the icon path that BuildingGoal loads into
 * its 50 by 50 building image.
 */
package com.quateria.kingssmith.view.buildinggoal;

import com.quateria.kingssmith.model.workshop.SmithyWorkshop;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class SmithyGoal extends BuildingGoal
{
  public SmithyGoal(SmithyWorkshop workshop, GoalOwner controller)
  {
    super(workshop, controller);
  }

  protected final String getIconPath()
  {
    return "/resources/textures/buildings/smithyicon.png";
  }
}
