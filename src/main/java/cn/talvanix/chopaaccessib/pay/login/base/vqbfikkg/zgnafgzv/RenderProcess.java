/*
 * Declares a class with no members beyond the implicit no-argument constructor.
 */
package cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv;

public class RenderProcess {
}
