package co.telnofen.bxsdkdemo.model;

/**
 * The sign-in server answers a registration as it answers a login.
 */
public class RegisterInfo extends LogoInfo {
}
