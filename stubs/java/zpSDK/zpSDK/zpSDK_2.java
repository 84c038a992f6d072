package zpSDK.zpSDK;

/**
 * Stand-in for zpSDK_2, the second edition of the zpSDK printer API (no registry here serves it).
 * The app calls it with the same functions as zpSDK, so it is the same stand-in printer: same port,
 * same record (zpSDK.sent).
 */
public class zpSDK_2 extends zpSDK {
}
