/*
 * Translates UpiSocketVerifier.EventType constants into the case numbers switched on by
 * EventRunnable.run and UpiSocketVerifier.finalResult, indexed by constant minus one.
 */
package payu.upi.socket;

public final class EventSwitchMap {
  /**
   * Sized by allTypes to seven entries. Constants 1 to 6 map to themselves, and result (7) stays
   * 0, which both switches send to default.
   */
  public static final int[] indexMap=new int[UpiSocketVerifier.EventType.allTypes.length];

  static{
    try{
      indexMap[UpiSocketVerifier.EventType.connect - 1]=1;
    } catch(NoSuchFieldError noSuchFieldError) {}
    try{
      indexMap[UpiSocketVerifier.EventType.connectError - 1]=2;
    } catch(NoSuchFieldError noSuchFieldError) {}
    try{
      indexMap[UpiSocketVerifier.EventType.disconnect - 1]=3;
    } catch(NoSuchFieldError noSuchFieldError) {}
    try{
      indexMap[UpiSocketVerifier.EventType.update - 1]=4;
    } catch(NoSuchFieldError noSuchFieldError) {}
    try{
      indexMap[UpiSocketVerifier.EventType.verificationResponse - 1]=5;
    } catch(NoSuchFieldError noSuchFieldError) {}
    try{
      indexMap[UpiSocketVerifier.EventType.longPolling - 1]=6;
    } catch(NoSuchFieldError noSuchFieldError) {}
  }
}
