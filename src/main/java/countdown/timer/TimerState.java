package countdown.timer;

/**
 * State of a {@link CountdownTimer}.
 */
public enum TimerState {
  START, PAUSE, FINISH
}
