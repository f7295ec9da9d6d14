package app.intro.ui;

// Intro Screen RecyclerView Interfaces
public interface IntroActionListener {
    /**
     * Called when the intro submit button is tapped, whichever page shows it.
     */
    void onSubmit();
}
