package app.viewmodel;

import javax.inject.Provider;

/** Builds a new SplashViewModel on every call; it needs no dependencies, so one instance serves. */
public final class SplashViewModelFactory implements t.a.a<SplashViewModel> {
  @Override
  public SplashViewModel get() {
    return new SplashViewModel();
  }

  public static final class Holder {
    public static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();
  }
}
