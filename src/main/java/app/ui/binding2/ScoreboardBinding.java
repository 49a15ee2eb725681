/*
 * Holds a scoreboard LinearLayout with a title, a status text, fifteen label TextViews and
 * twenty-two ActivityBinding sub-bindings, paired home and away for team, score, logo, form and
 * seven statistics. The class does no lookup: every view and sub-binding comes in through one
 * forty-argument constructor, which stores each unchanged. getRoot returns the root as given, so
 * the layout's structure depends entirely on what the caller passes.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui3.ActivityBinding;

import androidx.viewbinding.ViewBinding;

public final class ScoreboardBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    /**
     * Every pair is declared home then away, matching the constructor's parameter order; each
     * ActivityBinding is a distinct field even where two might wrap the same kind of row.
     */
    public final ActivityBinding homeTeam, awayTeam, homeScore, awayScore;
    public final TextView statusText;
    public final ActivityBinding homeLogo, awayLogo, homeForm, awayForm;
    public final ActivityBinding homeGoals, awayGoals;
    public final ActivityBinding homeShots, awayShots;
    public final ActivityBinding homePossession, awayPossession;
    public final ActivityBinding homeCorners, awayCorners;
    public final ActivityBinding homeCards, awayCards;
    public final ActivityBinding homeFouls, awayFouls;
    public final ActivityBinding homeOffsides, awayOffsides;
    /**
     * The first seven labels follow the same order as the seven statistic pairs above; the eight
     * labels after them have no paired sub-binding.
     */
    public final TextView labelGoals;
    public final TextView labelShots;
    public final TextView labelPossession;
    public final TextView labelCorners;
    public final TextView labelCards;
    public final TextView labelFouls;
    public final TextView labelOffsides;
    public final TextView labelTime;
    public final TextView labelDate;
    public final TextView labelVenue;
    public final TextView labelReferee;
    public final TextView labelAttendance;
    public final TextView labelWeather;
    public final TextView labelLineup;
    public final TextView labelNotes;
    
    /**
     * Parameters are positional and many share a type, so swapping two ActivityBinding or two
     * TextView arguments compiles and silently mislabels a row. The order is root, title, the four
     * team and score bindings, statusText, logos and form, the seven statistic pairs, then the
     * fifteen labels.
     */
    public ScoreboardBinding(LinearLayout root, TextView title, ActivityBinding homeTeam, ActivityBinding awayTeam, ActivityBinding homeScore, ActivityBinding awayScore, TextView statusText, ActivityBinding homeLogo, ActivityBinding awayLogo, ActivityBinding homeForm, ActivityBinding awayForm, ActivityBinding homeGoals, ActivityBinding awayGoals, ActivityBinding homeShots, ActivityBinding awayShots, ActivityBinding homePossession, ActivityBinding awayPossession, ActivityBinding homeCorners, ActivityBinding awayCorners, ActivityBinding homeCards, ActivityBinding awayCards, ActivityBinding homeFouls, ActivityBinding awayFouls, ActivityBinding homeOffsides, ActivityBinding awayOffsides, TextView labelGoals, TextView labelShots, TextView labelPossession, TextView labelCorners, TextView labelCards, TextView labelFouls, TextView labelOffsides, TextView labelTime, TextView labelDate, TextView labelVenue, TextView labelReferee, TextView labelAttendance, TextView labelWeather, TextView labelLineup, TextView labelNotes) {
        this.root = root;
        this.title = title;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.statusText = statusText;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.homeForm = homeForm;
        this.awayForm = awayForm;
        this.homeGoals = homeGoals;
        this.awayGoals = awayGoals;
        this.homeShots = homeShots;
        this.awayShots = awayShots;
        this.homePossession = homePossession;
        this.awayPossession = awayPossession;
        this.homeCorners = homeCorners;
        this.awayCorners = awayCorners;
        this.homeCards = homeCards;
        this.awayCards = awayCards;
        this.homeFouls = homeFouls;
        this.awayFouls = awayFouls;
        this.homeOffsides = homeOffsides;
        this.awayOffsides = awayOffsides;
        this.labelGoals = labelGoals;
        this.labelShots = labelShots;
        this.labelPossession = labelPossession;
        this.labelCorners = labelCorners;
        this.labelCards = labelCards;
        this.labelFouls = labelFouls;
        this.labelOffsides = labelOffsides;
        this.labelTime = labelTime;
        this.labelDate = labelDate;
        this.labelVenue = labelVenue;
        this.labelReferee = labelReferee;
        this.labelAttendance = labelAttendance;
        this.labelWeather = labelWeather;
        this.labelLineup = labelLineup;
        this.labelNotes = labelNotes;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
