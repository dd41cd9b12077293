package com.fenratix.cleanup;

/**
 * Ids of the data binding variables of this app's layouts, in the data binding compiler's order
 * (_all first, then the variable names sorted). The bindings' setVariable dispatches on them.
 */
public class BR {
  public static final int _all = 0;

  public static final int account = 1;

  public static final int accountViewModel = 2;

  public static final int actions = 3;

  public static final int activity = 4;

  public static final int analysis = 5;

  public static final int backup = 6;

  public static final int clickHandler = 7;

  public static final int contact = 8;

  public static final int contactData = 9;

  public static final int contactInfo = 10;

  public static final int handler = 11;

  public static final int item = 12;

  public static final int itemData = 13;

  public static final int label = 14;

  public static final int listener = 15;

  public static final int model = 16;

  public static final int position = 17;

  public static final int progress = 18;

  public static final int settings = 19;

  public static final int signature = 20;

  public static final int viewModel = 21;
}
