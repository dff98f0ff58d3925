package com.j.p.mod;

public class ModelException extends RuntimeException {
}
