package support;

/**
 * Thrown by NullChecks.throwUnreachable where the code reaches a place it should never reach.
 */
public class UnreachableError extends Error {}
