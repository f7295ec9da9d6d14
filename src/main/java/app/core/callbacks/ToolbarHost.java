/*
 * Exposes a toolbar configuration, its fragment, and boxed Boolean flags for title visibility and
 * back navigation.
 */
package app.core.callbacks;

import androidx.fragment.app.Fragment;

import com.raldevia.ralvatra.model.ToolbarConfiguration;

public interface ToolbarHost {
  ToolbarConfiguration getToolbarConfiguration();
  Fragment getFragment();
  Boolean isTitleVisible();
  Boolean isBackEnabled();
}
