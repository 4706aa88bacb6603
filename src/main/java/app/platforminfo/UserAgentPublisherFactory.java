/*
 * Stateless Firebase component factory, shared through INSTANCE, that builds a
 * DefaultUserAgentPublisher from the container's LibraryVersion components plus the global library
 * version registrar.
 */
package app.platforminfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;

public final class UserAgentPublisherFactory implements ComponentFactory {
  public static final UserAgentPublisherFactory INSTANCE = new UserAgentPublisherFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // setOf collects every LibraryVersion in the container, including those made by
    // LibraryVersionFactory.
    return new DefaultUserAgentPublisher(
        componentContainer.setOf(LibraryVersion.class),
        GlobalLibraryVersionRegistrar.getInstance());
  }
}
