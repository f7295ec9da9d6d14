package app.ixnotro;

/** Handed to HeadTrackListener.onDataUpdated with each tracked frame; it carries no readings. */
public class MovementData {
}
