/*
 * View model used by the FAQ and contact-us screens: it holds the FAQ list state and click events,
 * and updateProgram upgrades a stored program record in the remote database. updateProgram reads
 * the record from AppPrefs, builds a copy with new access values and writes it under the payment
 * reference for this device and program name. A ProgramUpdateListener then copies the result back
 * into AppPrefs.
 */
package app.programs;

import android.view.View;

import com.raldevia.ralvatra.app.RalvaTraApplication;
import com.raldevia.ralvatra.model.ProgramsInformation;

import app.core.base.AccessType;
import app.core.base.adapter.BindingAdapter;
import app.databinding.ExpandableCardBindingBase;
import app.firebase.DatabaseReferences;
import app.prefs.AppPrefs;
import app.dialog.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramsViewModel extends app.core.base.ProgramsViewModel
{
    public final DatabaseReferences repository;
    public final RalvaTraApplication application;
    /**
     * items holds the FaqModel rows for the list, and adapter binds them into
     * ExpandableCardBindingBase rows.
     */
    public BindingAdapter<FaqFragment.FaqModel, ExpandableCardBindingBase> adapter;
    public ArrayList<FaqFragment.FaqModel> items;
    public final SingleLiveEvent<View> itemClicks;
    public final SingleLiveEvent<View> infoClick;
    /**
     * Id of the open FAQ row, which ProgramItemBinder compares against each row; it starts at -1.
     */
    public int expandedId;
    public int selectedPosition;
    public final SingleLiveEvent<String> messageEvent;
    
    public final void updateProgram(final int id) {
        final String programName = this.getProgramName(id);
        ProgramsInformation programsInformation;
        if (id != 6) {
            final AppPrefs appPrefs = this.appPrefs;
            Intrinsics.checkNotNull(appPrefs);
            Intrinsics.checkNotNull(appPrefs);
            final Iterable<ProgramsInformation> programs = appPrefs.loadPrograms();
            final ArrayList<ProgramsInformation> matches = new ArrayList<ProgramsInformation>();
            final Iterator<ProgramsInformation> iterator = programs.iterator();
            while (iterator.hasNext()) {
                final ProgramsInformation next = iterator.next();
                if (id == next.getId()) {
                    matches.add(next);
                }
            }
            // Takes the first record whose id matches; if none matches, get(0) throws
            // IndexOutOfBoundsException.
            programsInformation = matches.get(0);
        }
        else {
            // program 6 is kept apart from the program list
            final AppPrefs appPrefs2 = this.appPrefs;
            Intrinsics.checkNotNull(appPrefs2);
            programsInformation = appPrefs2.getRalveLor();
            Intrinsics.checkNotNull(programsInformation);
        }
        final ProgramsInformation programData = programsInformation;
        // The copy keeps the id, update time, count, program name and reminder time, and replaces
        // two fields with AccessType.RESEARCH_ID_ENABLED and AccessType.YEARLY as strings.
        final ProgramsInformation programsInformation2 = new ProgramsInformation(programData.getId(), programData.getUpdated_at(), programData.getCount(), AccessType.RESEARCH_ID_ENABLED.toString(), programData.getProgramName(), programData.getReminderTime(), AccessType.YEARLY.toString());
        // The path is payment reference, then android id, then program name. The original and the
        // copy both go to the listener so that the prefs entry with the old record's id can be
        // replaced.
        this.repository.getPaymentReference().child(this.getAndroidId()).child(programName).setValue(programsInformation2).addOnCompleteListener(new ProgramUpdateListener(id, this, programData, programsInformation2));
    }
    
    public ProgramsViewModel(final DatabaseReferences repository, final RalvaTraApplication application, final AppPrefs appPrefs) {
        super(application, appPrefs);
        Intrinsics.checkNotNullParameter(repository, "repo");
        Intrinsics.checkNotNullParameter(application, "mCtx");
        this.repository = repository;
        this.application = application;
        this.items = new ArrayList<FaqFragment.FaqModel>();
        this.itemClicks = new SingleLiveEvent<View>();
        this.infoClick = new SingleLiveEvent<View>();
        this.expandedId = -1;
        this.messageEvent = new SingleLiveEvent<String>();
    }
}
