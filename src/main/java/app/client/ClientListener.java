/*
 * Extends e3.a_2 with a single onReady callback for implementers.
 */
package app.client;

public interface ClientListener extends e3.a_2
{
    void onReady();
}
