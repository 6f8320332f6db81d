/*
 * Generic use case that runs with a model of type M and releases its resources through destroy.
 */
package com.torlenor.xiaoju.main;

public interface IUseCase<M> {
    void execute(M m);

    void destroy();
}
