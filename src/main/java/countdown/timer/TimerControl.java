/*
 * Control operations of a countdown, implemented by CountdownTimer as a state machine.
 */
package countdown.timer;

/**
 * 定时器的控制接口
 */
public interface TimerControl {

  void reset();

  void start();

  void pause();

  void stop();

  void resume();

}
