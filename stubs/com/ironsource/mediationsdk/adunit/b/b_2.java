// Stand-in for an ironSource mediation SDK internal key type (not served); plain.
package com.ironsource.mediationsdk.adunit.b;

public class b_2 {
}
