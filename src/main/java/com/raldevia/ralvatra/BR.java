package com.raldevia.ralvatra;

/**
 * The variable ids the data-binding build generates for the layouts' variables, numbered as the
 * bindings and their callers use them (ids sort by variable name). Id 7 is used by no binding.
 */
public class BR {
  public static final int _all = 0;

  public static final int activityViewModel = 1;

  public static final int anxietyViewModel = 2;

  public static final int askedQuestionsViewModel = 3;

  public static final int calmResetViewModel = 4;

  public static final int carouselPresenter = 5;

  public static final int clickListener = 6;

  public static final int purchasePlan = 8;

  public static final int selectedPlan = 9;

  public static final int sessionData = 10;

  public static final int settingViewModel = 11;

  public static final int shareData = 12;

  public static final int topRankViewModel = 13;

  public static final int traumaRewindViewModel = 14;

  public static final int userSettingViewModel = 15;

  public static final int viewModel = 16;

  public static final int viewModelStress = 17;
}
