/*
 * Fills two lookup tables in one static block. IncidentType ordinals map to case numbers 1 to 9
 * for penalty tries, try goals, the card incidents and their cancellations. Sport ordinals map
 * SOCCER to 1 and RUGBY_UNION to 2. Any constant that is not listed keeps 0, so a switch on the
 * table falls to its default for it.
 */
package app.viewmodel;

import com.taltanix.bw.data.enums.IncidentType;
import com.mivenix.favourites.data.enums.Sport;

public abstract class IncidentSportSwitchMaps {
   public static final int[] $SwitchMap$com$taltanix$bw$data$enums$IncidentType;
   public static final int[] $SwitchMap$com$mivenix$favourites$data$enums$Sport;

   static {
      // The table is sized by values().length, so every ordinal is a valid index and no lookup can
      // go out of bounds.
      int[] incidentMapping = new int[IncidentType.values().length];
      // A NoSuchFieldError for a constant that is absent at run time is swallowed, which leaves
      // that slot at 0 while the other entries still fill.
      try {
         incidentMapping[IncidentType.PENALTY_TRY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         incidentMapping[IncidentType.TRY_GOAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         incidentMapping[IncidentType.EXTRA_TIME_PENALTY_TRY_GOAL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         incidentMapping[IncidentType.YELLOW_CARD.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         incidentMapping[IncidentType.SECOND_YELLOW_CARD.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         incidentMapping[IncidentType.RED_CARD.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         incidentMapping[IncidentType.CANCELED_YELLOW_CARD.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         incidentMapping[IncidentType.CANCELED_SECOND_YELLOW_CARD.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         incidentMapping[IncidentType.CANCELED_RED_CARD.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$taltanix$bw$data$enums$IncidentType = incidentMapping;
      // The sport table is built independently of the incident table, and a failure in one does
      // not affect the other.
      int[] sportMapping = new int[Sport.values().length];
      try {
         sportMapping[Sport.SOCCER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         sportMapping[Sport.RUGBY_UNION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$mivenix$favourites$data$enums$Sport = sportMapping;
   }
}
