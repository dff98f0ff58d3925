package com.j.p.mod;

public class PageException extends RuntimeException {
}
