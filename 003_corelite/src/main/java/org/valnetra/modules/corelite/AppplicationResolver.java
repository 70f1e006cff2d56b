package org.valnetra.modules.corelite;

/**
 * Holds no members, so it defines no behaviour of its own.
 */
public class AppplicationResolver {
}
