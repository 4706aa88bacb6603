/*
 * Firebase component factory that makes a LibraryVersion for one library name. It gets the version
 * string by running the stored extractor on the Context taken from the component container.
 */
package app.platforminfo;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class LibraryVersionFactory implements ComponentFactory {
  public final String libraryName;
  public final LibraryVersionComponent.VersionExtractor<Context> versionExtractor;

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // The extractor runs on each create call rather than at construction, so the version is read
    // from the container's Context only when the component is built.
    return LibraryVersion.create(libraryName, versionExtractor.extract(componentContainer.get(Context.class)));
  }

  public LibraryVersionFactory(String libraryName, LibraryVersionComponent.VersionExtractor<Context> versionExtractor) {
    this.libraryName = libraryName;
    this.versionExtractor = versionExtractor;
  }
}
