/*
 * Marker for the flow view that hosts scanning; code casts it to ScanFragment.
 */
package app.scan;

import app.flow.FlowView;

public interface ScanHost extends FlowView {}
