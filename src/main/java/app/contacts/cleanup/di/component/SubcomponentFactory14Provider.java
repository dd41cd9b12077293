/*
 * Creates SubcomponentFactory14 objects as inner instances of the AppComponentImpl given at
 * construction.
 */
package app.contacts.cleanup.di.component;

import javax.inject.Provider;

public class SubcomponentFactory14Provider implements Provider {
  public final AppComponentImpl appComponentImpl;

  public SubcomponentFactory14Provider(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public Object get() {
    // Nothing is cached; each call builds a new one.
    return appComponentImpl.new SubcomponentFactory14();
  }
}
