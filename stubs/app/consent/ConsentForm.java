// Stand-in for the consent SDK's consent form (UMP, not served by any registry); no form is shown.
package app.consent;

public class ConsentForm {
}
