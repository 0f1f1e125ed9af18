/*
 * Stand-in for the purchase SDK's pay information (mm.yp.purchasesdk.PayInfo), which no package
 * registry serves. The code only holds it as a type, so it has no members.
 */
package mm.yp.purchasesdk;

public class PayInfo {
}
