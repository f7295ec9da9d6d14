/*
 * Callback that receives the selected ProgramsInformation object.
 */
package app.core.callbacks;

import com.raldevia.ralvatra.model.ProgramsInformation;

public interface ProgramSelectionListener {
  void onProgramSelected(ProgramsInformation selected);

}
